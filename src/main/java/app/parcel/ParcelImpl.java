package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import app.collection.NameLookupMap;

import java.lang.reflect.Method;

/**
 * Each field is written as two header ints, its total length and then its field id, followed by
 * the value. The length includes the header, so a field holding one int takes 12 bytes.
 */
public class ParcelImpl extends VersionedParcel {
    /**
     * -1 means no field has been started yet, so closeField writes nothing.
     */
    public int mCurrentField = -1;
    public final SparseIntArray mFieldToValuePosition = new SparseIntArray();
    public final String mIndent;
    public final Parcel mParcel;
    public final int mParcelReaderEnd;
    public final int mParcelReaderStart;
    public int mParcelReaderWord;
    /**
     * Stays -1 until seekField reads the first header.
     */
    public int mParcelReaderWordFieldId = -1;

    public ParcelImpl(Parcel parcel) {
        // Reads cover the parcel from its current position to the end of its data.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new NameLookupMap<String, Method>(), new NameLookupMap<String, Method>(), new NameLookupMap<String, Class>());
    }

    public ParcelImpl(Parcel parcel, int readerStart, int readerEnd, String indent, NameLookupMap<String, Method> readCache, NameLookupMap<String, Method> writeCache, NameLookupMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.mParcel = parcel;
        this.mParcelReaderStart = readerStart;
        this.mParcelReaderEnd = readerEnd;
        this.mParcelReaderWord = this.mParcelReaderStart;
        this.mIndent = indent;
    }

    @Override
    public VersionedParcel createChild() {
        Parcel parcel = this.mParcel;
        // The child starts at the current position. It ends where the field last found by
        // seekField ends, or at this reader's end if none was found. All caches are shared with
        // the child.
        return new ParcelImpl(parcel, parcel.dataPosition(), this.mParcelReaderWord == this.mParcelReaderStart ? this.mParcelReaderEnd : this.mParcelReaderWord, androidx.activity.b_2.a(new StringBuilder(), this.mIndent, "  "), this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        // Any non-zero int reads as true, while writeBoolean only ever writes 1 or 0.
        return this.mParcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        // A negative length stands for null, matching the -1 written by writeByteArray; zero gives
        // an empty array.
        int readInt = this.mParcel.readInt();
        if (readInt < 0) {
            return null;
        }
        byte[] bytes = new byte[readInt];
        this.mParcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.mParcel);
    }

    @Override
    public int readInt() {
        return this.mParcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return this.mParcel.readParcelable(ParcelImpl.class.getClassLoader());
    }

    @Override
    public String readString() {
        return this.mParcel.readString();
    }

    @Override
    public void writeBoolean(boolean value) {
        this.mParcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.mParcel.writeInt(bytes.length);
            this.mParcel.writeByteArray(bytes);
            return;
        }
        this.mParcel.writeInt(-1);
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.mParcel, 0);
    }

    @Override
    public void writeInt(int value) {
        this.mParcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.mParcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String value) {
        this.mParcel.writeString(value);
    }

    // Walks forward over the length/id headers of the fields until the requested id is reached.
    @Override
    public boolean seekField(int fieldId) {
        while (true) {
            int readerWord = this.mParcelReaderWord;
            int readerEnd = this.mParcelReaderEnd;
            // At the end of the range, only the last header already read can still match.
            if (readerWord >= readerEnd) {
                if (this.mParcelReaderWordFieldId == fieldId) {
                    return true;
                }
                return false;
            } else if (this.mParcelReaderWordFieldId == fieldId) {
                return true;
            } else {
                if (String.valueOf(this.mParcelReaderWordFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                    return false;
                }
                // Each step jumps to the next header. After a match, the data position sits just
                // past the id, at the start of the value.
                this.mParcel.setDataPosition(this.mParcelReaderWord);
                int readInt = this.mParcel.readInt();
                this.mParcelReaderWordFieldId = this.mParcel.readInt();
                this.mParcelReaderWord += readInt;
            }
        }
    }

    @Override
    public void closeField() {
        int currentField = this.mCurrentField;
        if (currentField >= 0) {
            // This is where startField wrote the placeholder length.
            int fieldStart = this.mFieldToValuePosition.get(currentField);
            int dataPosition = this.mParcel.dataPosition();
            this.mParcel.setDataPosition(fieldStart);
            // The length runs from the header start to the current position, so it includes both
            // header ints.
            this.mParcel.writeInt(dataPosition - fieldStart);
            // Restores the write position so the next field follows this value.
            this.mParcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public void startField(int fieldId) {
        // Closes the previous field first, since mCurrentField is about to be replaced.
        closeField();
        this.mCurrentField = fieldId;
        this.mFieldToValuePosition.put(this.mCurrentField, this.mParcel.dataPosition());
        // Placeholder length, overwritten by closeField once the value has been written.
        this.mParcel.writeInt(0);
        this.mParcel.writeInt(this.mCurrentField);
    }
}
