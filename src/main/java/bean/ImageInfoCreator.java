/*
 * Lets Android rebuild ImageInfo objects and arrays from a Parcel through ImageInfo.CREATOR.
 */
package bean;

import android.os.Parcel;
import android.os.Parcelable;

class ImageInfoCreator implements Parcelable.Creator<ImageInfo> {
	public ImageInfo createFromParcel(Parcel in) {
		return new ImageInfo(in); 
	}
	
	public ImageInfo[] newArray(int size) {
		return new ImageInfo[size];
	}
}
