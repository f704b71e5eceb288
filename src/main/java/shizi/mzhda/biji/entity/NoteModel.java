/*
 * A note stored by LitePal that can also travel in an Intent. writeToParcel and the Parcel
 * constructor handle id, content and date in the same order, long first and then two strings. id
 * has no setter here, so its value only comes from LitePal or a parcel.
 */
package shizi.mzhda.biji.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * A note: its text and the yyyy-MM-dd date it was last saved. Parcelable so it can be passed to
 * AddNoteActivity for editing.
 */
public class NoteModel extends LitePalSupport implements Parcelable {
    private long id;
    private String content;
    private String date;

    public NoteModel() {
    }

    /**
     * The read order must match writeToParcel exactly; swapping the two string reads would put the
     * date in content.
     */
    protected NoteModel(Parcel in) {
        id = in.readLong();
        content = in.readString();
        date = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild a NoteModel from a parcel, for example when AddNoteActivity
     * reads one from its Intent extras.
     */
    public static final Creator<NoteModel> CREATOR = new Creator<NoteModel>() {
        @Override
        public NoteModel createFromParcel(Parcel in) {
            return new NoteModel(in);
        }

        @Override
        public NoteModel[] newArray(int size) {
            return new NoteModel[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract that the Parcel constructor reads back.
        dest.writeLong(id);
        dest.writeString(content);
        dest.writeString(date);
    }
}
