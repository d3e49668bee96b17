/*
 * Parcelable, so the picker can return a list of these in an intent extra. writeToParcel and
 * CREATOR must keep the same order (id, name, then path), since a parcel carries no field names.
 */
package run.photo.editor.beach.ImagePicker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One device image as the picker returns it: its MediaStore id, display name and file path.
 */
public class Image implements Parcelable {
    public long id;
    public String name;
    public String path;

    public Image(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    /**
     * The image's file path.
     */
    public String c() {
        return path;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
    }

    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the two readString calls yield name and
            // then path, matching the write order.
            return new Image(source.readLong(), source.readString(), source.readString());
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
